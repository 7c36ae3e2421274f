/*
 * Serves fixed server endpoint paths and app identity values from a companion object. The paths
 * are constant strings. The identity values are fetched from BoosterTools with the application
 * context on each read.
 */
package app.config

import com.jalravan.rapid.prompt.tools.booster.BoosterTools
import com.jalravan.rapid.prompt.ui.base.BaseApp

class ApiConfig {

    /**
     * Because the companion is named endpoints, members are reachable both as ApiConfig.appId and
     * ApiConfig.endpoints.appId.
     */
    companion object endpoints {
        /**
         * The get() accessors have no backing field, so each read simply returns the literal.
         */
        val advertisementPath get() = "/middle/pop/apps/versions1/advertisement"
        val appsConfigPath get() = "/middle/paas/software/edition1.0/appsconfig"
        val webConfigPath get() = "/middleoffice/paas/apps/release1.0/webserver/configuration"
        val ipValuePath get() = "/middleground/dotcloud/application/versions1/ip/value"
        val chatQuestionPath get() = "/middle/openplatform/apps/version1.0/chat/question"
        val geoAddressPath get() = "/internet/openapi/application/versions1/geoAddress/getinformation"
        val nodeListViewPath get() = "/middleground/opensite/app/edition1/nodus/listview"
        val dailyRecordPath get() = "/center/openapi/app/edition1/consumers/dailyRecord"

        /**
         * These call BoosterTools on every read and cache nothing, so BaseApp.appContext must be
         * available whenever they are read.
         */
        val appId: String get() = BoosterTools.id(BaseApp.appContext, false)
        val appName: String get() = BoosterTools.name(BaseApp.appContext)
        val appVersion: String get() = BoosterTools.version(BaseApp.appContext)
        val appKey: String get() = BoosterTools.key(BaseApp.appContext, false)
        /**
         * appId, appKey and appUrl pass false as a second argument, while appName and appVersion
         * pass only the context.
         */
        val appUrl: String get() = BoosterTools.url(BaseApp.appContext, false)
    }

}
