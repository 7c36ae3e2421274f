/*
 * Lists selectable server nodes. Each row shows an icon chosen from likelyNameEn, the "en" entry
 * of zoneDesignation and a check mark. The mark compares each node's testifyId with
 * ConfigMemory.serverNode at bind time, so after the selection changes, rows only update once they
 * are rebound. Row taps pass the position to listener.
 */
package com.jalravan.rapid.prompt.ui.adapter

import app.config.ConfigMemory
import util.UiUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.RecyclerServerNodeBinding
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.ui.views.CircleImage
import java.util.ArrayList
import callback.OnItemClickListener

class ServerNodeAdapter(var context: Context, var nodes: ArrayList<ServerNode>, var listener: OnItemClickListener): RecyclerView.Adapter<ServerNodeAdapter.ServerNodeHolder>() {

    override fun getItemCount(): Int {
        return nodes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerNodeHolder {
        var binding = RecyclerServerNodeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ServerNodeHolder(binding)
    }

    override fun onBindViewHolder(holder: ServerNodeHolder, position: Int) {
        holder.icon.setImageResource(UiUtils.getIconResourceId(nodes.get(position).likelyNameEn))
        // Only the "en" key of zoneDesignation is read, whatever the device language.
        holder.name.text = nodes.get(position).zoneDesignation.get("en")
        // Mark the node that is currently selected
        var node = ConfigMemory.serverNode
        // Nodes match by testifyId alone. With no node in ConfigMemory every row is unchecked, and
        // if two nodes share an id both are checked.
        if(node != null && node.testifyId == nodes.get(position).testifyId) {
            holder.check.setImageResource(R.mipmap.server_node_checked)
        } else {
            // Setting the unchecked image explicitly clears a mark left on a recycled holder.
            holder.check.setImageResource(R.mipmap.server_node_unchecked)
        }
        holder.root.setOnClickListener(View.OnClickListener { listener.onItemClick(position) })
    }

    /**
     * Keeps the row's views from the binding so that binding a row does not look them up again.
     */
    class ServerNodeHolder(page: RecyclerServerNodeBinding): RecyclerView.ViewHolder(page.root) {
        val root: ConstraintLayout = page.root
        val icon: CircleImage = page.nodeIcon
        val name: TextView = page.nodeName
        val check: ImageView = page.nodeChecked
    }
}
