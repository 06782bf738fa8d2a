/*
 * Sets TextView text through helpers that hide the view when the text is empty. It also renders
 * HTML or markdown-style links as clickable spans whose taps go to a callback instead of the
 * default URL handling. Every link path builds a Spanned and hands it to setLinkedText. That
 * function swaps each URLSpan for a ClickableSpan that calls the given handler, optionally sets
 * the font, and installs LinkMovementMethod so the spans receive taps.
 */
package com.microsoft.clarity.extensions

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.microsoft.clarity.app.LinkSchemes

/** Shows the text, or hides the view (GONE) when the text is null or empty. */
fun TextView.setTextOrHide(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        hide()
    } else {
        this.text = text
        show()
    }
}

/** Shows the string resource, or hides the view (GONE) when it is null. */
fun TextView.setTextResOrHide(@StringRes textResId: Int?) {
    if (textResId == null) {
        hide()
    } else {
        setText(textResId)
        show()
    }
}

/** Sets the text colour from a colour resource; 0 (no resource) leaves the colour as it is. */
fun TextView.setTextColorRes(@ColorRes colorResId: Int) {
    // 0 keeps whatever colour the view already had.
    if (colorResId != 0) setTextColor(context.color(colorResId))
}

/** Sets the text size from a dimension resource. */
fun TextView.setTextSizeRes(@DimenRes sizeResId: Int) {
    // The unit is pixels because getDimension has already converted the resource to px; passing SP
    // would scale it a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeResId))
}

/** Shows [html] in the font [fontResId]; a tap on a link passes its URL to [onLinkClicked]. */
fun setHtml(textView: TextView, html: String, @FontRes fontResId: Int, onLinkClicked: (String) -> Unit = {}) {
    textView.setLinkedText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT), fontResId, onLinkClicked)
}

/**
 * Shows [markdown] with its `[text](url)` links made tappable, in the font [fontResId]; a tap on a
 * link passes its URL to [onAnchorClicked]. Anything else is shown as written.
 */
fun TextView.markdownSafe(markdown: String, @FontRes fontResId: Int, onAnchorClicked: (String) -> Unit) {
    val text = SpannableStringBuilder()
    var start = 0
    // For each match, the text before it is copied plainly, then the link label is appended with a
    // URLSpan on its URL.
    for (match in MARKDOWN_LINK.findAll(markdown)) {
        text.append(markdown, start, match.range.first)
        text.append(match.groupValues[1], URLSpan(match.groupValues[2]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // range.last is inclusive, hence the +1 to resume after the closing parenthesis. For
        // example, "see [a](x) now" becomes "see a now", with the a spanned over x.
        start = match.range.last + 1
    }
    // Copies the text after the last link, or the whole string when nothing matched.
    text.append(markdown, start, markdown.length)
    setLinkedText(text, fontResId, onAnchorClicked)
}

/**
 * Shows [html]; a tap on one of the app's deeplinks (as [schemes] tells them) passes it to [onDeeplink], other
 * links open in the browser, and a tap on the rest of the text clicks [clickRoot].
 */
fun TextView.setHtmlWithDeeplinks(html: String, schemes: LinkSchemes, clickRoot: View, onDeeplink: (String) -> Unit) {
    // Shared by the link callback and the click listener so the listener can tell a link tap from
    // a tap elsewhere.
    var linkTapped = false
    setLinkedText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT), null) { url ->
        linkTapped = true
        // Links that are not deeplinks open through ACTION_VIEW; startActivity throws if no app
        // can handle the URL.
        if (schemes.isDeeplink(url)) onDeeplink(url) else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    // The link's tap runs before the view's own click, which then only goes on for taps beside the links.
    setOnClickListener {
        if (!linkTapped) clickRoot.performClick()
        // Reset so the next tap is judged on its own.
        linkTapped = false
    }
}

/**
 * Group 1 is the label, which holds no closing bracket, and group 2 is the URL, which holds no
 * closing parenthesis or whitespace. A link whose URL has a space stays as plain text.
 */
private val MARKDOWN_LINK = Regex("""\[([^\]]+)]\(([^)\s]+)\)""")

/** Shows [spanned] with each URL span replaced by one that hands the URL to [onLinkClicked]. */
private fun TextView.setLinkedText(spanned: Spanned, @FontRes fontResId: Int?, onLinkClicked: (String) -> Unit) {
    val text = SpannableStringBuilder(spanned)
    // All spans are collected into an array before any removal, so changing the spans does not
    // disturb the loop.
    for (urlSpan in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(urlSpan)
        val end = text.getSpanEnd(urlSpan)
        text.removeSpan(urlSpan)
        // The clickable span takes the exact range of the removed URL span, and its URL is
        // captured from that span.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClicked(urlSpan.url)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // A null font keeps the current typeface.
    if (fontResId != null) typeface = ResourcesCompat.getFont(context, fontResId)
    this.text = text
    // Without LinkMovementMethod the ClickableSpans would receive no taps.
    movementMethod = LinkMovementMethod.getInstance()
}
