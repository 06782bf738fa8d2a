package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.microsoft.clarity.databinding.ViewRatingBinding
import com.microsoft.clarity.extensions.bind
import com.microsoft.clarity.extensions.dpToPx
import com.microsoft.clarity.extensions.gone
import com.microsoft.clarity.extensions.visible
import com.microsoft.clarity.hn.b
import com.microsoft.clarity.k6.e
import com.microsoft.clarity.resources.Drawables
import com.microsoft.clarity.resources.Layouts
import com.microsoft.clarity.resources.Styleables

class RatingView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding: ViewRatingBinding by (
        if (isInEditMode) com.microsoft.clarity.k6.b(ViewRatingBinding.bind(this))
        else e(com.microsoft.clarity.l6.a.a()) { viewGroup: ViewGroup -> ViewRatingBinding.bind(viewGroup) }
    )

    /**
     * Rebuilt on each read; list position i is star i + 1, which the click handler and the rating
     * setter rely on.
     */
    private val starsImageViews: List<ImageView>
        get() = listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        )

    /**
     * Null hides the view; n fills the first n stars, e.g. 3 gives stars 1 to 3 filled and 4 to 5
     * empty. 0 or less leaves all empty, above 5 fills all.
     */
    var rating: Int? = null
        set(value) {
            field = value
            if (value != null) {
                starsImageViews.forEachIndexed { i, view ->
                    view.setImageResource(if (i < value) Drawables.star_filled else Drawables.star_empty)
                }
                visible()
            } else {
                gone()
            }
            // Emits on every assignment, even an unchanged value; true only for a non-null,
            // non-zero rating.
            ratingSubject.accept(value != null && value != 0)
        }

    val ratingSubject: b<Boolean> = b.s0(false)

    var large = false
        set(value) {
            field = value
            // One LayoutParams instance is shared by all five stars: 36dp when large, 24dp
            // otherwise.
            val size = dpToPx(if (value) 36.0f else 24.0f)
            val layoutParams = LayoutParams(size, size)
            starsImageViews.forEachIndexed { _, view ->
                view.layoutParams = layoutParams
            }
        }

    var isChangeable = false

    init {
        View.inflate(context, Layouts.view_rating, this)

        // With null attrs both flags keep their false defaults.
        this.context.obtainStyledAttributes(attrs, Styleables.RatingView).run {
            isChangeable = getBoolean(Styleables.RatingView_changeable, false)
            large = getBoolean(Styleables.RatingView_large, false)

            // The typed array must be recycled once the values are read.
            recycle()
        }

        // isChangeable is checked on each click, so changing it later takes effect without
        // rebinding.
        starsImageViews.forEachIndexed { index, view ->
            com.microsoft.clarity.dn.a.a(view).bind({ if (isChangeable) rating = index + 1 })
        }
    }
}
