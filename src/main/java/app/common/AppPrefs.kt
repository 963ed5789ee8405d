/*
 * Stores the signed-in user's profile, the accepted protocol version, a city name and an intro
 * flag in one named SharedPreferences store through SPUtils. Each value is a static property that
 * reads from and writes to the store on every access, with no in-memory copy. Setting loggedIn to
 * false first wipes the user fields and the city, and only then stores the flag.
 */
package app.common

import com.blankj.utilcode.util.SPUtils

/**
 * 全局的键值
 */
abstract class AppPrefs {
    companion object {
        var loggedIn: Boolean
            get() = SPUtils.getInstance("SHARED_PREFERENCES").getBoolean("USER_INFO_LOGIN", false)
            set(value) {
                // Logging out resets the uid to 0, the four strings to empty and the city to null.
                // Setting true changes none of them, so the profile fields have to be written on
                // their own.
                if (!value) {
                    userUid = 0
                    userToken = ""
                    userPhone = ""
                    userNickname = ""
                    userAvatar = ""
                    locationCity = null
                }
                SPUtils.getInstance("SHARED_PREFERENCES").put("USER_INFO_LOGIN", value)
            }

        var protocolVersion: Int
            get() = SPUtils.getInstance("SHARED_PREFERENCES").getInt("PROTOCOL_VERSION", 0)
            set(value) {
                SPUtils.getInstance("SHARED_PREFERENCES").put("PROTOCOL_VERSION", value)
            }

        /**
         * No default is passed here or for the string getters below, so an absent key yields
         * SPUtils' own default and not a value chosen here.
         */
        var userUid: Int
            get() = SPUtils.getInstance("SHARED_PREFERENCES").getInt("USER_INFO_UID")
            set(value) {
                SPUtils.getInstance("SHARED_PREFERENCES").put("USER_INFO_UID", value)
            }

        var userToken: String
            get() = SPUtils.getInstance("SHARED_PREFERENCES").getString("USER_INFO_TOKEN")
            set(value) {
                SPUtils.getInstance("SHARED_PREFERENCES").put("USER_INFO_TOKEN", value)
            }


        var userPhone: String
            get() = SPUtils.getInstance("SHARED_PREFERENCES").getString("USER_INFO_PHONE")
            set(value) {
                SPUtils.getInstance("SHARED_PREFERENCES").put("USER_INFO_PHONE", value)
            }

        var userNickname: String
            get() = SPUtils.getInstance("SHARED_PREFERENCES").getString("USER_INFO_NICKNAME")
            set(value) {
                SPUtils.getInstance("SHARED_PREFERENCES").put("USER_INFO_NICKNAME", value)
            }

        var userAvatar: String
            get() = SPUtils.getInstance("SHARED_PREFERENCES").getString("USER_INFO_AVATAR")
            set(value) {
                SPUtils.getInstance("SHARED_PREFERENCES").put("USER_INFO_AVATAR", value)
            }

        /**
         * Unlike the other strings this one is nullable: a missing key reads as null, and logout
         * writes null back.
         */
        var locationCity: String?
            get() = SPUtils.getInstance("SHARED_PREFERENCES").getString("LOCATION_CITY_NAME", null)
            set(value) {
                SPUtils.getInstance("SHARED_PREFERENCES").put(
                    "LOCATION_CITY_NAME",
                    value
                )
            }

        /**
         * Reads false until something has written it.
         */
        var introShown: Boolean
            get() = SPUtils.getInstance("SHARED_PREFERENCES").getBoolean("INIT_INTRODUCTION", false)
            set(value) {
                SPUtils.getInstance("SHARED_PREFERENCES").put("INIT_INTRODUCTION", value)
            }
    }
}
