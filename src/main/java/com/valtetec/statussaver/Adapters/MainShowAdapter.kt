/*
 * Adapter for a RecyclerView that shows story files filtered by extension: ".mp4" entries in
 * "Video" mode and ".jpg" entries in any other mode. The full fileList is kept, while tempList
 * holds the filtered subset that drives the row count and binding. changeViewMode rebuilds that
 * subset. Glide loads each thumbnail, and a tap opens MainPhotoShower.
 */
package com.valtetec.statussaver.Adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.valtetec.statussaver.Activities.MainPhotoShower
import com.valtetec.statussaver.Model.StoryModel
import com.valtetec.statussaver.R

class MainShowAdapter(var context : Context,var mode : String= "Image",var fileList : List<StoryModel> ):RecyclerView.Adapter<MainShowAdapter.MainViewHolder>() {

    /**
     * Filtered view of fileList; a file with any other extension is left out of both modes.
     */
    private var tempList : MutableList<StoryModel>

    init {
        tempList = mutableListOf()

        if (mode=="Video"){
            tempList.addAll(fileList.filter { it.uri.toString().endsWith(".mp4") })
        }
        else
            tempList.addAll(fileList.filter { it.uri.toString().endsWith(".jpg") })
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainShowAdapter.MainViewHolder {
        return MainViewHolder(LayoutInflater.from(context).inflate(R.layout.down_tab_rec,parent,false))
    }

    override fun getItemCount(): Int
    {
        return tempList.size
    }

    override fun onBindViewHolder(holder: MainShowAdapter.MainViewHolder, position: Int) {
        val model=tempList[position]

        holder.savedImage.setOnClickListener {

            // Passes the item's index in the full fileList, not its filtered position; indexOf
            // returns the first equal entry, so with a repeated item the first match is sent.
            context.startActivity(Intent(context, MainPhotoShower::class.java).putExtra("position",fileList.indexOf(  tempList[position]) ))

        }
        Uri.parse(model.uri.toString())
        // The play icon marks video entries, which can only appear in "Video" mode.
        if (model.uri.toString().endsWith(".mp4")){
            holder.playIcon.visibility= View.VISIBLE
        }
        else{
            // INVISIBLE keeps the icon's layout space, so rows stay the same size.
            holder.playIcon.visibility=View.INVISIBLE
        }
        Glide.with(context)
                .load(model.uri)
                .into(holder.savedImage)

    }

    fun changeViewMode (mode: String = "Image"){
        this.mode=mode
        tempList = if (mode=="Video") {
            fileList.filter { it.uri.toString().endsWith(".mp4") }.toMutableList()
        } else

            fileList.filter { it.uri.toString().endsWith(".jpg") }.toMutableList()

        // A full refresh is used because the whole list object is replaced.
        notifyDataSetChanged()
    }
    inner class MainViewHolder(var view : View) : RecyclerView.ViewHolder(view) {
        var savedImage: ImageView = itemView.findViewById(R.id.mainImageView_down)
        var playIcon: ImageView =itemView.findViewById(R.id.playButtonImage_down)
    }



}
