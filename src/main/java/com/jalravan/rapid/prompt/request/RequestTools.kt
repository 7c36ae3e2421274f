/*
 * Talks to one backend through a shared OkHttp client: GET requests with query parameters fetch
 * config, servers, server details, ads and IP data, and JSON POSTs carry event reports and a chat
 * question. Each method wraps a blocking call in an RxJava Observable that runs on the io
 * scheduler and observes on the main thread. A call succeeds only when the HTTP code is 200 and
 * the parsed body's own status field is also 200. Results reach the optional Callback through
 * wrapper consumers, while the report methods hand theirs to empty handlers. A non-200 outcome
 * ends as a Throwable with an empty message, while thrown exceptions reach the error path as they
 * are.
 */
package com.jalravan.rapid.prompt.request

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.AdValue
import com.google.gson.Gson
import com.jalravan.rapid.prompt.request.g.Ad
import com.jalravan.rapid.prompt.request.g.AdParameter
import com.jalravan.rapid.prompt.request.g.AdValueParameter
import com.jalravan.rapid.prompt.request.g.ChatPerson
import com.jalravan.rapid.prompt.request.g.ChatPersonParameter
import com.jalravan.rapid.prompt.request.g.Config
import com.jalravan.rapid.prompt.request.g.ConfigParameter
import com.jalravan.rapid.prompt.request.g.IpInfo
import com.jalravan.rapid.prompt.request.g.IpParameter
import com.jalravan.rapid.prompt.request.g.LogParameter
import com.jalravan.rapid.prompt.request.g.ServerInfo
import com.jalravan.rapid.prompt.request.g.ServerInfoParameter
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.request.g.ServerParameter
import app.config.ApiConfig
import app.config.ConfigMemory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ads.revenue.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import app.prefs.SpTools
import util.AdvertisingId
import util.DeviceInfo
import util.Logger

/**
 * Holds no state besides the cached client; every call builds its own Gson, URL and request
 * objects.
 */
object RequestTools {

    @JvmField
    var okHttpClient: OkHttpClient? = null

    /**
     * Builds a client only when okHttpClient is null, then caches it. A client assigned to
     * okHttpClient beforehand is used unchanged, and setting the field back to null makes the next
     * access build a fresh one.
     */
    val httpClient: OkHttpClient
        get() {
            // addInterceptor makes AuthHeaderInterceptor an application interceptor, which OkHttp
            // runs once per call even when redirects or retries follow.
            val client = okHttpClient ?: OkHttpClient.Builder()
                .addInterceptor(AuthHeaderInterceptor())
                .build()
            // Written back on every access, so after the first one all requests reuse the same
            // client and its connection pool.
            okHttpClient = client
            return client
        }

    /**
     * Executes synchronously on the calling thread. Every caller here runs it inside an Observable
     * on Schedulers.io(). All JSON reports share this one endpoint, appUrl + ipValuePath, and the
     * "workName" field tells them apart.
     */
    fun postJson(json: String): Response {
        val client = httpClient
        // toRequestBody encodes the string in the charset named by the media type, here UTF-8, so
        // non-ASCII text is sent intact.
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val request = Request.Builder()
            .url(ApiConfig.appUrl + ApiConfig.ipValuePath)
            .post(requestBody)
            .build()
        // execute() blocks until the response headers arrive and throws IOException on network
        // failure. In every caller that exception escapes into Observable.create and becomes
        // onError. The caller reads and parses the body.
        return client.newCall(request).execute()
    }

    /**
     * The chain is subscribed at once, so the request starts as soon as this is called.
     * doOnTerminate runs just before the terminal event reaches the consumers. On failure,
     * listener.complete therefore runs before the error consumer; on success it runs after onNext.
     */
    fun requestConfig(listener: Callback<Config>? = null): Disposable {
        val disposable = Observable.create<Config> { emitter ->
            val urlBuilder = (ApiConfig.appUrl + ApiConfig.appsConfigPath).toHttpUrl().newBuilder()
            urlBuilder.addQueryParameter("softwareKey", ApiConfig.appId)
            // addQueryParameter percent-encodes each value, so a device id or country code with
            // reserved characters still arrives intact.
            urlBuilder.addQueryParameter("machineKey", DeviceInfo.getDeviceId())
            urlBuilder.addQueryParameter("landscape", DeviceInfo.getCountryCode())
            urlBuilder.addQueryParameter("mendValue", "one")
            val response = httpClient.newCall(Request.Builder().url(urlBuilder.build()).build()).execute()
            // Success needs both HTTP 200 and a status of 200 in the body. A null or empty body
            // makes Gson return null, and the resulting NullPointerException is caught by
            // Observable.create and delivered as onError. An exception from execute() is handled
            // the same way.
            if (response.code == 200) {
                // string() reads the whole body and closes it, so it can be read only once; a
                // second read throws, and it is parsed just once here.
                val body = response.body
                val parameter = Gson().fromJson(body?.string(), ConfigParameter::class.java)
                if (parameter.ship == 200) {
                    // The !! keeps null out of onNext, which RxJava forbids; a status of 200 with
                    // no data throws instead and ends as onError.
                    emitter.onNext(parameter.data!!)
                    emitter.onComplete()
                    return@create
                }
            }
            // The error carries an empty message, so listeners can tell failure from success but
            // cannot learn the cause.
            emitter.onError(Throwable(""))
            // The emitter has already ended with onError, so this onComplete is ignored; the same
            // pair closes every request below.
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { listener?.complete() }
            .subscribe(ConfigCallback(listener), ConfigErrorCallback(listener))
        return disposable
    }

    /**
     * The install referrer is fetched only when none has been stored. A non-OK response stores
     * nothing, so a later call tries again. Whatever the response code, the connection is ended
     * and the ad list is requested after setup. If the service disconnects before setup finishes,
     * requestAdList is never reached and the listener gets no callback.
     */
    fun fetchInstallReferrer(context: Context, listener: Callback<ArrayList<Ad>>? = null) {
        if (SpTools.getReferrer() == null) {
            val client = InstallReferrerClient.newBuilder(context).build()
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        // Read before endConnection, because getInstallReferrer needs the
                        // connection that endConnection closes.
                        SpTools.saveReferrer(client.installReferrer.installReferrer)
                    }
                    client.endConnection()
                    // The ad list request is chained here so it always follows the referrer
                    // attempt; when a referrer is already stored, the else branch below requests
                    // it at once instead.
                    requestAdList(listener)
                }

                override fun onInstallReferrerServiceDisconnected() {}
            })
        } else requestAdList(listener)
    }

    /**
     * The returned Disposable stops the listener callbacks. A null dataInfo with status 200 throws
     * inside create and is delivered as an error.
     */
    fun requestServerList(listener: Callback<ArrayList<ServerNode>>? = null): Disposable {
        val disposable = Observable.create<ArrayList<ServerNode>> { emitter ->
            val urlBuilder = (ApiConfig.appUrl + ApiConfig.nodeListViewPath).toHttpUrl().newBuilder()
            urlBuilder.addQueryParameter("mobilephoneNum", ApiConfig.appId)
            urlBuilder.addQueryParameter("prepareId", DeviceInfo.getDeviceId())
            urlBuilder.addQueryParameter("tongue", "en")
            urlBuilder.addQueryParameter("unitForm", "one")
            val response = httpClient.newCall(Request.Builder().url(urlBuilder.build()).build()).execute()
            if (response.code == 200) {
                val body = response.body
                val parameter: ServerParameter = Gson().fromJson(body?.string(), ServerParameter::class.java)
                if (parameter.condition == 200) {
                    // The first "us" node is moved to the front of the list
                    val usNode = parameter.dataInfo?.firstOrNull { it.likelyNameEn == "us" }
                    if (usNode != null) {
                        // remove then add(0) moves the node in the parsed list itself instead of
                        // copying it. Example: [jp, us, de] becomes [us, jp, de]. Only an exact
                        // lowercase "us" matches, and without one the server's order is kept.
                        parameter.dataInfo?.remove(usNode)
                        parameter.dataInfo?.add(0, usNode)
                    }
                    emitter.onNext(parameter.dataInfo!!)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { listener?.complete() }
            .subscribe(ServerNodeListCallback(listener), ServerNodeListErrorCallback(listener))
        return disposable
    }

    /**
     * id is sent in decimal as "panelPointNum", and the stored setup time (first start) is sent as
     * "setupTime".
     */
    fun requestServerInfo(id: Long, listener: Callback<ServerInfo>? = null): Disposable {
        val disposable = Observable.create<ServerInfo> { emitter ->
            val urlBuilder = (ApiConfig.appUrl + ApiConfig.webConfigPath).toHttpUrl().newBuilder()
            urlBuilder.addQueryParameter("handsetId", ApiConfig.appId)
            urlBuilder.addQueryParameter("agreeOn", "0")
            urlBuilder.addQueryParameter("prepareId", DeviceInfo.getDeviceId())
            urlBuilder.addQueryParameter("panelPointNum", id.toString())
            // The stored setup time is read on the io thread each time the request is built.
            urlBuilder.addQueryParameter("setupTime", SpTools.getSetupTime().toString())
            urlBuilder.addQueryParameter("commonwealth", DeviceInfo.getCountryCode())
            urlBuilder.addQueryParameter("chronicleMold", "one")
            val response = httpClient.newCall(Request.Builder().url(urlBuilder.build()).build()).execute()
            if (response.code == 200) {
                val body = response.body
                val parameter: ServerInfoParameter = Gson().fromJson(body?.string(), ServerInfoParameter::class.java)
                // Success here is signalled by returnStatus. Each parameter class uses its own
                // status field (ship, condition, returnStatus, state), so a copied check must use
                // the one its class has.
                if (parameter.returnStatus == 200) {
                    emitter.onNext(parameter.gen!!)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { listener?.complete() }
            .subscribe(ServerInfoCallback(listener), ServerInfoErrorCallback(listener))
        return disposable
    }

    /**
     * Nothing is returned here, so the request cannot be disposed and "CheckResult" is suppressed.
     * The listener is always called on the main thread.
     */
    @SuppressLint("CheckResult")
    fun requestAdList(listener: Callback<ArrayList<Ad>>? = null) {
        // Reached from fetchInstallReferrer after the referrer attempt, and also callable
        // directly.
        Observable.create<ArrayList<Ad>> { emitter ->
            val urlBuilder = (ApiConfig.appUrl + ApiConfig.geoAddressPath).toHttpUrl().newBuilder()
            urlBuilder.addQueryParameter("mobilephoneNum", ApiConfig.appId)
            urlBuilder.addQueryParameter("macId", DeviceInfo.getDeviceId())
            urlBuilder.addQueryParameter("plateType", "0")
            urlBuilder.addQueryParameter("unitForm", "six")
            val response = httpClient.newCall(Request.Builder().url(urlBuilder.build()).build()).execute()
            if (response.code == 200) {
                val body = response.body
                val parameter: AdParameter = Gson().fromJson(body?.string(), AdParameter::class.java)
                if (parameter.condition == 200) {
                    // means!! keeps null out of onNext; an empty list still counts as success and
                    // is delivered as it is.
                    emitter.onNext(parameter.means!!)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { listener?.complete() }
            .subscribe(AdListCallback(listener), AdListErrorCallback(listener))
    }

    /**
     * The ip string is passed as-is, and HttpUrl encodes it as a query value.
     */
    fun requestIpInfo(ip: String, listener: Callback<IpInfo>? = null): Disposable {
        val disposable = Observable.create<IpInfo> { emitter ->
            val urlBuilder = (ApiConfig.appUrl + ApiConfig.dailyRecordPath).toHttpUrl().newBuilder()
            urlBuilder.addQueryParameter("mobileId", ApiConfig.appId)
            urlBuilder.addQueryParameter("addressIp", ip)
            urlBuilder.addQueryParameter("dealWithCut", "one")
            val response = httpClient.newCall(Request.Builder().url(urlBuilder.build()).build()).execute()
            if (response.code == 200) {
                val body = response.body
                // A body that is not valid JSON makes Gson throw JsonSyntaxException, which
                // Observable.create also turns into onError.
                val parameter: IpParameter = Gson().fromJson(body?.string(), IpParameter::class.java)
                if (parameter.ship == 200) {
                    emitter.onNext(parameter.means!!)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { listener?.complete() }
            .subscribe(IpInfoCallback(listener), IpInfoErrorCallback(listener))
        return disposable
    }

    /**
     * This is the only request that posts its JSON to chatQuestionPath instead of ipValuePath.
     */
    fun requestChatPerson(userSubstance: String, listener: Callback<ChatPerson>? = null): Disposable {
        val disposable = Observable.create<ChatPerson> { emitter ->

            val attrMap = HashMap<String, Any?>()
            attrMap["applyKey"] = ApiConfig.appId
            attrMap["equipId"] = DeviceInfo.getDeviceId()
            attrMap["userSubstance"] = userSubstance
            attrMap["argueType"] = "four"
            attrMap["ameliorate"] = "five"
            val client = httpClient
            val requestBuilder = Request.Builder().url(ApiConfig.appUrl + ApiConfig.chatQuestionPath)
            // Gson escapes quotes, backslashes and newlines in the user's text, so any input still
            // yields valid JSON.
            val json = Gson().toJson(attrMap)
            val jsonType = "application/json;charset=utf-8".toMediaTypeOrNull()
            // Posted here rather than through postJson because the path differs; the client and
            // media type are the same as in postJson.
            val response = client.newCall(requestBuilder.post(json.toRequestBody(jsonType)).build()).execute()
            if (response.code == 200) {
                val body = response.body
                val parameter: ChatPersonParameter = Gson().fromJson(body?.string(), ChatPersonParameter::class.java)
                if (parameter.returnStatus == 200) {
                    // intel!! keeps null out of onNext, as every request here does with its data
                    // field.
                    emitter.onNext(parameter.intel!!)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { listener?.complete() }
            .subscribe(ChatPersonCallback(listener), ChatPersonErrorCallback(listener))
        return disposable
    }

    fun reportWork(workName: String, position: Int): Disposable {
        // The ad is looked up on the calling thread when this method is invoked, not when the
        // request runs. If no ad is found for the position, its three fields are null. Gson's
        // default settings drop null map values, so those keys are left out of the JSON.
        val ad = ConfigMemory.findAdBySeat(position)
        // The empty handlers swallow both outcomes, so a failed report is silent and never
        // retried; the returned Disposable only allows cancelling it.
        val disposable = Observable.create<LogParameter> { emitter ->

            val attrMap = HashMap<String, Any?>()
            attrMap["workName"] = workName
            attrMap["applianceId"] = ApiConfig.appId
            attrMap["machineId"] = DeviceInfo.getDeviceId()
            attrMap["andPhoneId"] = DeviceInfo.getAndroidId()
            attrMap["iphoneId"] = ""
            attrMap["township"] = DeviceInfo.getCountryCode()
            attrMap["platform"] = ad?.adPallet
            attrMap["tag"] = ad?.adStyle
            attrMap["advertisingId"] = ad?.advertiseKey
            // location is always sent, so the server still gets the position when the three ad
            // fields are left out.
            attrMap["location"] = position
            // The version is prefixed with "v", so appVersion 12 is sent as "v12".
            attrMap["appVersion"] = "v${ApiConfig.appVersion}"
            // This is serialized as a JSON number, while the other reports send their "ameliorate"
            // value as a string.
            attrMap["ameliorate"] = 84
            // Integer values such as location and ameliorate serialize as JSON numbers, while the
            // string values stay quoted.
            val json = Gson().toJson(attrMap)
            val response = postJson(json)
            if (response.code == 200) {
                val body = response.body
                // Only state is checked; the whole LogParameter is emitted even though the empty
                // handler ignores it.
                val parameter: LogParameter = Gson().fromJson(body?.string(), LogParameter::class.java)
                if (parameter.state == 200) {
                    emitter.onNext(parameter)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyLogParameterHandler, EmptyThrowableHandler)
        return disposable
    }

    /**
     * Reports device, locale and ad identifier fields under the "erect_party" work name. Unlike
     * the other reports, it notifies a listener, whose complete fires after either outcome.
     */
    fun requestErectLog(listener: Callback<LogParameter>? = null): Disposable {
        val disposable = Observable.create<LogParameter> { emitter ->

            val attrMap = HashMap<String, Any?>()
            attrMap["workName"] = "erect_party"
            attrMap["applianceId"] = ApiConfig.appId
            attrMap["machineId"] = DeviceInfo.getDeviceId()
            attrMap["iphoneId"] = ""
            attrMap["andPhoneId"] = DeviceInfo.getAndroidId()
            // AdvertisingId.get() and the other lookups run on the io thread inside create, not on
            // the caller's thread.
            attrMap["googleAdsense"] = AdvertisingId.get()
            attrMap["iphoneIdfa"] = ""
            attrMap["township"] = DeviceInfo.getCountryCode()
            attrMap["tongue"] = DeviceInfo.getLanguageCode()
            attrMap["phoneLogo"] = Build.BRAND
            attrMap["phoneType"] = Build.MODEL
            // Example: a RELEASE of "14" is sent as "Android 14".
            attrMap["systemVersion"] = "Android " + Build.VERSION.RELEASE
            attrMap["appVersion"] = "v${ApiConfig.appVersion}"
            // Epoch milliseconds, sent as a decimal string rather than a number.
            attrMap["createTime"] = System.currentTimeMillis().toString()
            attrMap["ameliorate"] = "two"
            val json = Gson().toJson(attrMap)
            val response = postJson(json)
            if (response.code == 200) {
                val body = response.body
                val parameter: LogParameter = Gson().fromJson(body?.string(), LogParameter::class.java)
                if (parameter.state == 200) {
                    emitter.onNext(parameter)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { listener?.complete() }
            .subscribe(LogParameterCallback(listener), LogParameterErrorCallback(listener))
        return disposable
    }

    /**
     * The ad is resolved on the calling thread, as in reportWork. The server node is read on the
     * io thread when the request is sent, and an empty string is sent when there is no node.
     */
    fun reportStoreTrigger(position: Int): Disposable {
        val ad = ConfigMemory.findAdBySeat(position)
        val disposable = Observable.create<LogParameter> { emitter ->

            val attrMap = HashMap<String, Any?>()
            attrMap["workName"] = "store_poster_trigger"
            attrMap["applianceId"] = ApiConfig.appId
            attrMap["machineId"] = DeviceInfo.getDeviceId()
            attrMap["andPhoneId"] = DeviceInfo.getAndroidId()
            attrMap["iphoneId"] = ""
            // getServerNode() is read separately for each field, so hardwareNum and packingNum
            // each fall back to "" independently.
            attrMap["hardwareNum"] = ConfigMemory.serverNode?.servernum ?: ""
            attrMap["township"] = DeviceInfo.getCountryCode()
            // packingNum falls back to "" when either serverNode or its testifyId is null; an id
            // that is present is sent as a decimal string, not a JSON number.
            attrMap["packingNum"] = ConfigMemory.serverNode?.testifyId?.toString() ?: ""
            attrMap["platform"] = ad?.adPallet
            attrMap["tag"] = ad?.adStyle
            attrMap["advertisingId"] = ad?.advertiseKey
            attrMap["location"] = position
            attrMap["appVersion"] = "v${ApiConfig.appVersion}"
            // Sent as a JSON number, as in reportWork.
            attrMap["ameliorate"] = 45

            val json = Gson().toJson(attrMap)
            val response = postJson(json)
            if (response.code == 200) {
                val body = response.body
                val parameter: LogParameter = Gson().fromJson(body?.string(), LogParameter::class.java)
                if (parameter.state == 200) {
                    emitter.onNext(parameter)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyLogParameterHandler, EmptyThrowableHandler)
        return disposable
    }

    fun reportConnectEvent(conMent: String, loseCause: String = ""): Disposable {
        // This logs on the caller's thread before subscribing, even if the request later fails.
        Logger.log("conMent --> " + conMent + "  --> loseCause --> " + loseCause)
        // Set on the io thread and read by the error consumer on the main thread. It is still ""
        // if something throws before the map is serialized, and in that case an empty entry is
        // logged.
        var paramsJson = ""
        // On success LogParameterHandler gets the response. On any failure, whether an exception,
        // a non-200 code or a non-200 state, the JSON goes to SpTools.addVpnLog instead.
        val disposable = Observable.create<LogParameter> { emitter ->

            val attrMap = HashMap<String, Any?>()
            attrMap["workName"] = "connect_event"
            attrMap["applianceId"] = ApiConfig.appId
            attrMap["machineId"] = DeviceInfo.getDeviceId()
            attrMap["andPhoneId"] = DeviceInfo.getAndroidId()
            attrMap["packingNum"] = ConfigMemory.serverNode?.testifyId?.toString() ?: ""
            attrMap["hardwareNum"] = ConfigMemory.serverNode?.servernum ?: ""
            attrMap["conMent"] = conMent
            attrMap["township"] = DeviceInfo.getCountryCode()
            attrMap["appVersion"] = "v${ApiConfig.appVersion}"
            // loseCause defaults to an empty string, so the key is always present in the JSON.
            attrMap["loseCause"] = loseCause
            attrMap["ameliorate"] = "three"
            val json = Gson().toJson(attrMap)
            // Saved before sending, so the error consumer records exactly the JSON of the failed
            // report.
            paramsJson = json
            val response = postJson(json)
            if (response.code == 200) {
                val body = response.body
                val parameter: LogParameter = Gson().fromJson(body?.string(), LogParameter::class.java)
                if (parameter.state == 200) {
                    emitter.onNext(parameter)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LogParameterHandler()) { SpTools.addVpnLog(paramsJson) }
        return disposable
    }

    /**
     * The result is discarded and cannot be disposed. The call ends with no callback either way.
     */
    @SuppressLint("CheckResult")
    fun reportAdValue(serverNode: ServerNode, value: AdValue, ad: Ad) {
        Observable.create<AdValueParameter> { emitter ->
            val urlBuilder = (ApiConfig.appUrl + ApiConfig.advertisementPath).toHttpUrl().newBuilder()
            // uploadIp comes from the node passed in, not from ConfigMemory, so the caller chooses
            // which node is reported.
            urlBuilder.addQueryParameter("numer", serverNode.uploadIp)
            urlBuilder.addQueryParameter("advertiseId", ad.advertiseKey)
            // adPattern and precisionType are sent as their decimal toString values.
            urlBuilder.addQueryParameter("posterType", ad.adPattern.toString())
            // currencyCode is the ISO 4217 code reported with the ad value, such as "USD".
            urlBuilder.addQueryParameter("fund", value.currencyCode)
            urlBuilder.addQueryParameter("exactKind", value.precisionType.toString())
            // valueMicros is the ad value in millionths of the currency unit, so 0.0125 units is
            // sent as "12500".
            urlBuilder.addQueryParameter("littleValue", value.valueMicros.toString())
            // The country comes from the server node's likelyNameEn, not from DeviceInfo as in the
            // other requests.
            urlBuilder.addQueryParameter("commonwealth", serverNode.likelyNameEn)
            urlBuilder.addQueryParameter("hardWareId", DeviceInfo.getDeviceId())
            urlBuilder.addQueryParameter("appsId", ApiConfig.appId)
            // These device fields match those in requestErectLog, but travel here as query
            // parameters.
            urlBuilder.addQueryParameter("systematicVer", "Android " + Build.VERSION.RELEASE)
            urlBuilder.addQueryParameter("modMarking", Build.MODEL)
            urlBuilder.addQueryParameter("modelBrand", Build.BRAND)
            urlBuilder.addQueryParameter("appVer", "v${ApiConfig.appVersion}")
            urlBuilder.addQueryParameter("gaseid", AdvertisingId.get())
            urlBuilder.addQueryParameter("commandMold", "xiq")
            urlBuilder.addQueryParameter("gainForm", "kif")
            // A GET with every value in the query string, unlike the JSON reports that POST
            // through postJson.
            val response = httpClient.newCall(Request.Builder().url(urlBuilder.build()).build()).execute()
            if (response.code == 200) {
                val body = response.body
                // Success is judged by returnStatus, as in requestServerInfo, not by the state
                // field of the POST reports.
                val parameter: AdValueParameter = Gson().fromJson(body?.string(), AdValueParameter::class.java)
                if (parameter.returnStatus == 200) {
                    emitter.onNext(parameter)
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onError(Throwable(""))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyAdValueHandler, EmptyThrowableHandler)
    }
}
