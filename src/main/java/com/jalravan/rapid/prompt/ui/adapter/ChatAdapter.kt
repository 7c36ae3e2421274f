/*
 * Shows a chat transcript in a RecyclerView, with one row per ChatPerson in messages.
 * getItemViewType hands each message's person value to onCreateViewHolder, which picks the bubble
 * layout. onBindViewHolder then fills the bubble according to the holder's class. Only AI rows can
 * report a tap to listener, and they pass the row position.
 */
package com.jalravan.rapid.prompt.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalravan.rapid.prompt.databinding.RecyclerChatAiBinding
import com.jalravan.rapid.prompt.databinding.RecyclerChatMeBinding
import com.jalravan.rapid.prompt.request.g.ChatPerson
import java.util.ArrayList
import callback.OnItemClickListener

class ChatAdapter(var context: Context, var messages: ArrayList<ChatPerson>, var listener: OnItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holder for AI bubbles, where regenerateView is a tappable area that is shown only when the
     * message state is 1.
     */
    class AiHolder(page: RecyclerChatAiBinding): RecyclerView.ViewHolder(page.root) {
        var content: TextView = page.ownerText
        var regenerateView: LinearLayout = page.aiRegenerateLayout
    }

    class MeHolder(page: RecyclerChatMeBinding): RecyclerView.ViewHolder(page.root) {
        var content: TextView = page.ownerText
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    // The view type is the message author: 0 for the AI, anything else for the user
    override fun getItemViewType(position: Int): Int {
        return messages.get(position).person
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the branch, not the message, so this relies on
        // onCreateViewHolder having built the holder from the same person value.
        if(holder is MeHolder) {
            holder.content.text = messages.get(position).restore
        } else if(holder is AiHolder) {
            // State 0 shows a fixed placeholder instead of restore. Every branch sets
            // regenerateView visibility because a recycled holder keeps whatever the previous row
            // left.
            if(messages.get(position).state == 0) {
                holder.content.text = "waiting..."
                holder.regenerateView.visibility = View.GONE
            } else {
                // State 1 is the only case that offers the regenerate control. Any other nonzero
                // state hides it but still shows restore.
                if(messages.get(position).state == 1) {
                    holder.regenerateView.visibility = View.VISIBLE
                    holder.regenerateView.setOnClickListener { listener.onItemClick(position) }
                } else {
                    holder.regenerateView.visibility = View.GONE
                }
                holder.content.text = messages.get(position).restore
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if(viewType == 0) {
            // The attachToParent argument is false because RecyclerView adds the row to the parent
            // itself.
            var binding = RecyclerChatAiBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = AiHolder(binding)
        } else {
            var binding = RecyclerChatMeBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = MeHolder(binding)
        }
        return holder
    }
}
