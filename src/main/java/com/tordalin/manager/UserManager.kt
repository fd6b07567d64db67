/*
 * Keeps the logged-in UserInfo in memory, backed by an ACache entry under one key so it survives
 * restarts, and remembers the last phone or email login in preferences. getUser loads the cache
 * lazily and never returns null. setUser and clearUser change the cache and the memory copy
 * together, while saveUser only writes the memory copy back.
 */
package com.tordalin.manager

import com.tordalin.base.BaseApplication
import com.tordalin.entity.UserInfo
import com.tordalin.utils.ACache
import com.tordalin.utils.preferences

object UserManager {
    private const val USER_KEY = "user_key"

    /**
     * Null means the cache has not been read yet or the user was cleared.
     */
    private var mUser: UserInfo? = null

    var user: UserInfo
        @JvmName("user") get() = getUser()
        @JvmName("user") set(value) = setUser(value)

    /**
     * The first call reads the cache; if it holds nothing, a new empty UserInfo is used but not
     * written to the cache. Later calls return that same object until setUser or clearUser.
     */
    fun getUser(): UserInfo {
        if (mUser == null && ACache.get(BaseApplication.INSTANCE)
                .getAsObject(USER_KEY) != null
        ) {
            mUser = ACache.get(BaseApplication.INSTANCE).getAsObject(USER_KEY) as UserInfo
        }
        if (mUser == null) {
            mUser = UserInfo()
        }
        return mUser!!
    }

    fun setUser(user: UserInfo) {
        ACache.get(BaseApplication.INSTANCE)
            .put(USER_KEY, user)
        mUser = user
    }

    /**
     * Call this after editing the object returned by getUser in place, since those edits are
     * otherwise only in memory.
     */
    fun saveUser(){
        ACache.get(BaseApplication.INSTANCE)
            .put(USER_KEY, mUser)
    }

    fun clearUser() {
        ACache.get(BaseApplication.INSTANCE)
            .remove(USER_KEY)
        // The cache entry is already gone, so the next getUser gives a fresh empty UserInfo.
        mUser = null
    }

    fun loginCachePhonePassword(areaCode: String?, areaId: String?, phone: String?, password: String?) {
        preferences.loginUserPhone = phone
        preferences.loginUserAreaId = areaId
        preferences.loginUserAreaCode = areaCode
        preferences.loginUserPasswordPhone = password
    }

    /**
     * If a phone was remembered and the phone, area id or area code differs, the saved phone
     * password is dropped so it is not offered for another number. With no remembered phone, the
     * password is left as it is.
     */
    fun loginCachePhoneCode(areaCode: String?, areaId: String?, phone: String?) {
        val loginUserPhone = preferences.loginUserPhone
        if(loginUserPhone !=  null){
            val loginAreaId = preferences.loginUserAreaId
            val loginAreaCode = preferences.loginUserAreaCode
            if(phone != loginUserPhone || loginAreaId != areaId || loginAreaCode != areaCode ){
                preferences.loginUserPasswordPhone = null
            }
        }

        preferences.loginUserPhone = phone
        preferences.loginUserAreaId = areaId
        preferences.loginUserAreaCode = areaCode
    }

    fun loginCacheEmail(email: String?, password: String?) {
        preferences.loginUserEmail = email
        preferences.loginUserPasswordEmail = password
    }
}
