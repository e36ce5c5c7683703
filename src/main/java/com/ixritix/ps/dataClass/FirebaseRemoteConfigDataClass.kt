/*
 * Parses alliance-menu and banner settings out of a string map of remote config values once,
 * during init, into private fields that read-only getters expose. Boolean values go through
 * toBoolean, so any text other than "true" in any letter case reads as false. The menu index goes
 * through toInt, which throws NumberFormatException on non-numeric text and so aborts
 * construction. The banner page link getter adds the device's dmd code and fixed tracking
 * parameters each time it is read.
 */
package com.ixritix.ps.dataClass

import com.ixritix.ps.helper.AppPreferencesHelper

//firebase alliance相關遠端參數
data class FirebaseRemoteConfigDataClass (val remoteConfigs: Map<String, String>) {
    companion object {
        const val RC_KEY_ALLIANCE_MENU_SHOW_SOCCER = "allianceMenu_showSoccer"
        const val RC_KEY_FIRST_ALLIANCE_IN_MENU = "allianceBar_firstAlliance"

        const val RC_KEY_SOCCER_2026_BANNER_ENABLED = "activityBannerEnabled"
        const val RC_KEY_SOCCER_2026_BANNER_IMAGE_URL = "activityBannerImageUrl"
        const val RC_KEY_SOCCER_2026_BANNER_PAGE_URL = "activityBannerPageUrl"
    }

    /**
     * These defaults remain when a key is absent from the map.
     */
    private var rcValueAllianceMenuShowSoccer = false
    private var rcValueFirstAllianceInMenu = 0

    private var rcValueSoccer2026BannerEnabled = false
    private var rcValueSoccer2026BannerImageUrl = "" //廣告圖片連結
    private var rcValueSoccer2026BannerPageUrl = "" //廣告點擊後連到的網頁連結

    private fun saveCommonValue () {
        remoteConfigs[RC_KEY_ALLIANCE_MENU_SHOW_SOCCER]?.let {
            rcValueAllianceMenuShowSoccer = it.toBoolean()
        }

        remoteConfigs[RC_KEY_FIRST_ALLIANCE_IN_MENU]?.let {
            rcValueFirstAllianceInMenu = it.toInt()
        }

    }

    val isShowSoccer: Boolean get() {
        return rcValueAllianceMenuShowSoccer;
    }

    val firstAllianceInMenu: Int get() {
        return rcValueFirstAllianceInMenu;
    }

    private fun saveSoccer2026RemoteConfigValue () {
        // Unlike the URL keys, an empty string still overwrites the default here and reads as
        // false.
        remoteConfigs[RC_KEY_SOCCER_2026_BANNER_ENABLED]?.let { rcValueSoccer2026BannerEnabled = it.toBoolean() }

        // Empty strings are skipped, so the URL stays "" unless the config sets one.
        remoteConfigs[RC_KEY_SOCCER_2026_BANNER_IMAGE_URL]?.let {
            if (it.isNotEmpty()) { rcValueSoccer2026BannerImageUrl = it }
        }

        remoteConfigs[RC_KEY_SOCCER_2026_BANNER_PAGE_URL]?.let {
            if (it.isNotEmpty()) { rcValueSoccer2026BannerPageUrl = it }
        }
    }

    val isSoccer2026BannerEnabled: Boolean get() {
        return rcValueSoccer2026BannerEnabled;
    }

    val soccer2026BannerImageUrl: String get() {
        return rcValueSoccer2026BannerImageUrl;
    }

    val soccer2026BannerPageUrl: String get() {
        // The link is rebuilt on every read, so a changed dmd code takes effect without recreating
        // this object.
        return rcValueSoccer2026BannerPageUrl + "?dmd=" + AppPreferencesHelper.getDmdCode() + "&allianceid=4&utm_source=livescoreApp_android&utm_medium=2026worldCup_banner&screen=gameList";
    }

    /**
     * Declared after the fields it writes, because a field initializer running later would reset
     * the parsed value back to its default.
     */
    init {
        saveSoccer2026RemoteConfigValue()

        saveCommonValue()
    }
}
