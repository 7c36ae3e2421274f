/*
 * Shows a list in which row i pairs the resource id icons[i] with the text titles[i]. Tapping a
 * row passes only its position to listener, which decides what the row does.
 */
package com.jalravan.rapid.prompt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalravan.rapid.prompt.databinding.RecyclerSetUpBinding
import java.util.ArrayList
import callback.OnItemClickListener

/**
 * icons and titles are parallel. The item count comes from titles, so icons needs at least as many
 * entries or binding throws.
 */
class SetUpAdapter(var context: Context, var icons: ArrayList<Int>, var titles: ArrayList<String>, var listener: OnItemClickListener): RecyclerView.Adapter<SetUpAdapter.SetUpHolder>() {

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetUpHolder {
        var binding = RecyclerSetUpBinding.inflate(LayoutInflater.from(context), parent, false)
        return SetUpHolder(binding)
    }

    override fun onBindViewHolder(holder: SetUpHolder, position: Int) {
        // Each entry in icons is used directly as an image resource id.
        holder.icon.setImageResource(icons.get(position))
        holder.name.text = titles.get(position)
        // The listener receives just the position, so it must index the same titles list to know
        // which row was tapped.
        holder.root.setOnClickListener(View.OnClickListener { listener.onItemClick(position) })
    }

    /**
     * Keeps the row's root, icon and title views from the binding so that each bind can reach them
     * directly.
     */
    class SetUpHolder(page: RecyclerSetUpBinding): RecyclerView.ViewHolder(page.root) {
        val root: LinearLayout = page.root
        val icon: ImageView = page.setUpIcon
        val name: TextView = page.setUpName
    }
}
