/*
 * Keeps app session state in one private SharedPreferences file: plain strings and booleans keyed
 * by names from the key enum, Gson-encoded JSON lists of child keys and home-based children, and
 * OkHttp cookies stored per base URL. Instances hold no data of their own, so every instance reads
 * and writes the same file. Writes use apply, except clearSession, which commits at once and wipes
 * everything, cookies included.
 */
package com.bralemex.compassionuk.utils

import android.content.Context
import android.content.SharedPreferences
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.google.gson.Gson
import okhttp3.Cookie

class SessionManager(var context: Context) {

    private var preferance:String="Compassion"
    private var sharedPreferences: SharedPreferences= context.getSharedPreferences(preferance, Context.MODE_PRIVATE)
    /**
     * Only the names of these constants are used, read through .name or toString() as preference
     * keys, so renaming a constant changes the stored key and leaves earlier data unreachable.
     */
    enum class key {
        id, username, password, isLoggedIn, checked, notiPref, appChild,appInfo,
        homedata, story_prayerdata, loginPref, firebaseId, userid,
        titleid, firstname, lastname, yearofbirth, email, twitterid, status, contactid,
        activation, mobilephone, town, country, refreshtime, badgeCount, profileImage,
        notification, lastLogOffTime,webacctoken,needKey,dd_flg,blackbaudId,versionUpdateTime,
        recurringChild,homeBased,user,loadLocalData,feedbackdategift,feedbackdatesbc,draftData,
        nameChange,addressChange,christmasDonationAmount1,christmasDonationAmount2,christmasDonationAmount3
    }

    /**
     * Stores an empty JSON array under both recurringChild and homeBased, so getChildren and
     * getHomeBasedChildren afterwards decode empty lists.
     */
    fun clearGift(){
        val list = arrayListOf<String>()
        val gson = Gson()
        val json = gson.toJson(list)
        sharedPreferences.edit().putString(key.recurringChild.name,json).apply()
        sharedPreferences.edit().putString(key.homeBased.name,json).apply()
    }

    fun setKey(key: String?, value: String?) {

        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String {

        // A missing key yields the empty string, so callers never receive null; by the
        // SharedPreferences contract, setKey with a null value removes the key and also ends here.
        return sharedPreferences.getString(key, "")!!
    }

    fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String): Boolean {
        // A key that was never set reads as true, not false.
        return sharedPreferences.getBoolean(key,true)

    }

    fun clearSession(): SessionManager? {
        val editor = sharedPreferences.edit()
        editor.clear()
        // commit writes synchronously, so the file is already empty when this returns; the return
        // value is always null.
        editor.commit()
        return null
    }


    fun setCookies(baseUrl: String?, cookies: List<Cookie?>){
        val gson = Gson()
        val fresh = cookies.filterNotNull()
        // A cookie is identified by its serialized name, domain and path. Stored cookies that
        // match any fresh one are dropped and the fresh ones appended, so stored [a, b] with fresh
        // [a2] matching a saves [b, a2]. Expired stored cookies are already gone because
        // getCookies filters them.
        val kept = getCookies(baseUrl).filter { old -> fresh.none { cookieId(gson, it) == cookieId(gson, old) } }
        val json = gson.toJson(kept + fresh)

        sharedPreferences.edit().putString(baseUrl, json).apply()

    }
    fun getCookies(baseUrl: String?): List<Cookie> {
        val gson = Gson()
        val get = sharedPreferences.getString(baseUrl, null)
        return if (get != null) {
            val cookies = gson.fromJson(get, Array<Cookie>::class.java)
            // Only cookies whose serialized expiresAt lies after the current time are returned;
            // expired ones stay in storage until the next setCookies rewrites the entry.
            listOf(*cookies).filter { gson.toJsonTree(it).asJsonObject.get("expiresAt").asLong > System.currentTimeMillis() }
        } else {
            arrayListOf()
        }
    }

    private fun cookieId(gson: Gson, cookie: Cookie): List<String?> {
        val obj = gson.toJsonTree(cookie).asJsonObject
        return listOf("name", "domain", "path").map { obj.get(it)?.asString }
    }


    fun isUserLoggedIn(): Boolean {
        return getString(key.isLoggedIn.name) != null && (getString(key.isLoggedIn.name) != null) && getString(key.isLoggedIn.name).equals("true",ignoreCase = true)
    }

    fun getSharedPreference(context: Context,  preferenceFile: String):SharedPreferences {
        return context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE)
    }


    /**
     * Returns an empty list when nothing is stored under recurringChild; otherwise decodes the
     * JSON array written by setChildren or clearGift.
     */
    fun getChildren(): ArrayList<String> {

        var listdata = arrayOf<String>()
        val gson = Gson()
        val get=sharedPreferences.getString(key.recurringChild.name, null)
        if(get!=null) {
            listdata = gson.fromJson(get, Array<String>::class.java)
            return ArrayList(listdata.toList())
        }
        else{
            return arrayListOf()
        }
    }

    fun setChildren(childKeys: ArrayList<String>) {
        val gson = Gson()
        val json = gson.toJson(childKeys)

        sharedPreferences.edit().putString(key.recurringChild.name, json).apply()
    }


    fun getHomeBasedChildren(): MutableList<Children> {

        var listdata = arrayOf<Children>()
        val gson = Gson()
        val get=sharedPreferences.getString(key.homeBased.name, null)
        if(get!=null) {
            listdata = gson.fromJson(get, Array<Children>::class.java)
            return ArrayList(listdata.toList())
        }
        else{
            return arrayListOf()
        }
    }

    fun setHomeBasedChildren(children: ArrayList<Children>?) {
        val gson = Gson()
        val json = gson.toJson(children)
        sharedPreferences.edit().putString(key.homeBased.name, json).apply()
    }
}
