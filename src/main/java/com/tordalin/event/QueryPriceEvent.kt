package com.tordalin.event

/**
 *  价格查询事件
 *
 */

class QueryPriceEvent(var map: HashMap<String, String>)
