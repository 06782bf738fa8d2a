/*
 * Shows a five-star rating that callers set or that the user sets by tapping a star. Setting
 * rating redraws the stars, shows or hides the whole view, and pushes a has-rating flag into
 * ratingSubject. Attributes read in init choose the star size and whether taps are allowed.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.microsoft.clarity.databinding.ViewRatingBinding
import com.microsoft.clarity.extensions.subscribeBy
import com.microsoft.clarity.extensions.dpToPx
import com.microsoft.clarity.extensions.hide
import com.microsoft.clarity.extensions.show
import com.jakewharton.rxrelay3.BehaviorRelay
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.jakewharton.rxbinding4.view.clicks

class RatingView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding: ViewRatingBinding by (
        if (isInEditMode) EagerViewBindingProperty<ViewGroup, ViewRatingBinding>(ViewRatingBinding.bind(this))
        else LazyViewBindingProperty<ViewGroup, ViewRatingBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> ViewRatingBinding.bind(viewGroup) }
    )

    /**
     * A new list is built on each access, and list position i maps to a rating of i + 1.
     */
    private val starsImageViews: List<ImageView>
        get() = listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        )

    var rating: Int? = null
        set(value) {
            field = value
            if (value != null) {
                // For rating 3, indices 0, 1 and 2 get the filled drawable and indices 3 and 4 get
                // the empty one.
                starsImageViews.forEachIndexed { i, view ->
                    view.setImageResource(if (i < value) R.drawable.star_filled else R.drawable.star_empty)
                }
                show()
            } else {
                hide()
            }
            // A null rating emits false, and so does a rating of 0, which still shows five empty
            // stars.
            ratingSubject.accept(value != null && value != 0)
        }

    /**
     * Starts at false and replays the latest value to each new subscriber.
     */
    val ratingSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    var large = false
        set(value) {
            field = value
            // 36 dp for large and 24 dp otherwise, converted to pixels.
            val size = context.dpToPx(if (value) 36.0f else 24.0f)
            // One LayoutParams instance is assigned to all five stars.
            val layoutParams = LayoutParams(size, size)
            starsImageViews.forEachIndexed { _, view ->
                view.layoutParams = layoutParams
            }
        }

    /**
     * Checked at click time, so changing it later enables or disables taps straight away.
     */
    var isChangeable = false

    init {
        View.inflate(context, R.layout.view_rating, this)

        // Runs after inflation because setting large resizes the stars that inflation created.
        this.context.obtainStyledAttributes(attrs, R.styleable.RatingView).run {
            isChangeable = getBoolean(R.styleable.RatingView_changeable, false)
            large = getBoolean(R.styleable.RatingView_large, false)

            recycle()
        }

        // Tapping the star at index 2 sets the rating to 3 if isChangeable is true.
        starsImageViews.forEachIndexed { index, view ->
            view.clicks().subscribeBy({ if (isChangeable) rating = index + 1 })
        }
    }
}
