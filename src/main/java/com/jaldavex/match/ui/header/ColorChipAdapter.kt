/*
 * Renders a list of color resource ids as tinted views. Each position inflates a root-only
 * binding, and binding tints that root's background with the color at the same index. `items` is
 * read directly by `getItemCount` and `onBindViewHolder`, so assigning a new list redraws only
 * after the adapter is notified.
 */
package com.jaldavex.match.ui.header

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import ui.binding.RootOnlyBinding

class ColorChipAdapter : RecyclerView.Adapter<ColorChipAdapter.ColorChipViewHolder>() {
  var items: List<Int> = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorChipViewHolder {
    val binding = RootOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ColorChipViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: ColorChipViewHolder, position: Int) {
    holder.setTintColor(items[position])
  }

  class ColorChipViewHolder(private val itemViewBinding: RootOnlyBinding) :
      RecyclerView.ViewHolder(itemViewBinding.root) {
    /**
     * Resolves the id against the view's context at bind time and wraps it in a single-color state
     * list, so every view state shows the same tint.
     */
    fun setTintColor(@ColorRes colorResource: Int) {
      val view = itemViewBinding.root
      val color = ColorStateList.valueOf(view.context.getColor(colorResource))
      view.backgroundTintList = color
    }
  }
}
