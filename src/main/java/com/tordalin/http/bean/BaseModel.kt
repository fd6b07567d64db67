package com.tordalin.http.bean

/**
 * Base of the request models sent with `addAll(model.toJson())`; it adds no field to the body.
 */
open class BaseModel
