/*
 * Extends the Material tab layout so that every addView overload post-processes the child it adds.
 * Each overload calls the superclass first, so the new tab exists before updateTab looks it up.
 * The child's TAB_KEY tag is then copied onto that tab's view. When the child is a
 * TabWithTextResource carrying an id, the tab text is set from that string resource.
 */
package tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.inflater.ViewTags
import com.google.android.material.tabs.TabLayout

/**
 * Tab layout that copies each added child's [ViewTags.TAB_KEY] tag onto the matching tab view
 * and sets the tab text from [TabWithTextResource.textResourceId] when one is given.
 */
public class CustomTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
  public override fun addView(child: View?) {
    super.addView(child)
    updateTab(child)
  }

  public override fun addView(child: View?, index: Int) {
    super.addView(child, index)
    updateTab(child)
  }

  public override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
    super.addView(child, params)
    updateTab(child)
  }

  public override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    super.addView(child, index, params)
    updateTab(child)
  }

  private fun copyTabTag(child: View?, position: Int) {
    // A null child or a missing tag sets the tag to null, clearing any earlier value on that tab
    // view.
    getTabAt(position)?.view?.setTag(ViewTags.TAB_KEY, child?.getTag(ViewTags.TAB_KEY))
  }

  /**
   * Defaults to the newest tab. With no tabs the position is -1, getTabAt returns null and both
   * steps do nothing.
   */
  private fun updateTab(child: View?, position: Int = tabCount - 1) {
    copyTabTag(child, position)
    applyTabText(child, position)
  }

  /**
   * Children of other types, or with a null id, leave the tab text unchanged.
   */
  private fun applyTabText(child: View?, position: Int) {
    (child as? TabWithTextResource)?.textResourceId?.let {
      getTabAt(position)?.setText(context.resources.getText(it))
    }
  }
}
