/*
 * Measures latency for each cached server node by running one system ping per node on io threads
 * and storing the parsed result on the node. pingAllNodes merges the per-node observables and
 * calls the optional callback when the merged stream terminates, or right away when there are no
 * nodes. The emitted values and errors are discarded.
 */
package com.jalravan.rapid.prompt.tools.vpn

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import callback.ActionCallback
import android.annotation.SuppressLint
import app.config.ConfigMemory
import com.jalravan.rapid.prompt.request.g.ServerNode
import io.reactivex.ObservableSource
import io.reactivex.Observable
import java.io.BufferedReader
import java.io.InputStreamReader
import ping.PingUtils

/**
 * 节点速度相关工具
 */
class VpnSpeedTools {

    companion object {
        @SuppressLint("CheckResult")
        fun pingAllNodes(onDone: ActionCallback? = null) {
            // A null or empty list skips the work and completes the callback at once.
            if (!ConfigMemory.serverNodes.isNullOrEmpty()) {
                Observable.fromIterable(ConfigMemory.serverNodes)
                    .flatMap {
                        // flatMap subscribes to every inner observable immediately. Each inner
                        // observable has its own io subscribeOn, so the pings run concurrently.
                        PingNodeFunction.invoke(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate {
                        onDone?.onComplete()
                    }
                    .subscribe({
                        NoOpStringConsumer.consume(it)
                    }, {
                        NoOpErrorHandler.invoke(it)
                    })
            } else {
                onDone?.onComplete()
            }
        }

        object PingNodeFunction : Function1<ServerNode, ObservableSource<out String>> {
            override fun invoke(node: ServerNode): ObservableSource<out String> {
                return Observable.create<String> {
                    // Sends one packet with a two-second deadline to the node's locationIp.
                    val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-w", "2", node.locationIp.toString()))
                    val reader = BufferedReader(InputStreamReader(process.inputStream))
                    val buffer = StringBuffer()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        buffer.append(line)
                        buffer.append("\n")
                    }
                    val output = buffer.toString()
                    val ping = if (output.contains("min/avg/max/mdev")) {
                        // 跳过 "min/avg/max/mdev = " 前缀，第二项为平均延迟
                        val raw = output.substring(output.indexOf("min/avg/max/mdev") + 19)
                        // Example: "min/avg/max/mdev = 10.1/12.3/14.5/0.2 ms" leaves
                        // "10.1/12.3/14.5/0.2 ms", so parts[1] is "12.3", which is passed to
                        // PingUtils.toPing.
                        val parts = raw.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        PingUtils.toPing(parts[1].toFloat())
                    } else {
                        // Used when the output has no summary line, such as when no reply came.
                        9000
                    }
                    // The result is stored on the node itself; the empty string emitted afterwards
                    // carries no data.
                    node.ping = ping
                    reader.close()
                    process.destroy()
                    it.onNext("")
                    it.onComplete()
                }.subscribeOn(Schedulers.io())
            }
        }

        /**
         * Subscriber callbacks that ignore their arguments.
         */
        object NoOpStringConsumer {
            fun consume(value: String) {}
        }

        object NoOpErrorHandler {
            fun invoke(value: Throwable) {}
        }
    }
}
