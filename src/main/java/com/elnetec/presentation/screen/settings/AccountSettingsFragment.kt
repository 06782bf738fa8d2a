/*
 * Shows and edits the account settings through a presenter. onViewCreated injects the presenter,
 * connects the two consent switches to it, attaches this view and asks it to load. The presenter
 * calls back setUser to fill the screen, or showError to show a message. Each language check box
 * sends the whole language list back to the presenter with one flag changed.
 */
package com.elnetec.presentation.screen.settings

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elnetec.R
import com.elnetec.data.memory.entity.ContentLangAndCheckState
import com.elnetec.data.memory.entity.User
import com.elnetec.presentation.common.widget.FixedSwitchCompat
import com.microsoft.clarity.extensions.setVisible

/**
 * The account's settings screen (elnetec://account/settings): the e-mail, the marketing consents by e-mail and by push,
 * and the content languages, each checked or not.
 */
class AccountSettingsFragment : Fragment(R.layout.fragment_account_settings), AccountSettingsView {

    /** Fills the screen's presenter. */
    interface Injector {
        fun inject(fragment: AccountSettingsFragment)
    }

    lateinit var presenter: AccountSettingsPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come first, because the lines below use the presenter.
        com.microsoft.clarity.xo.b.a(requireContext(), Injector::class.java).inject(this)
        view.findViewById<FixedSwitchCompat>(R.id.settings_marketing)
            .setOnCheckedChangeListener { _, on -> presenter.setMarketingConsent(on) }
        view.findViewById<FixedSwitchCompat>(R.id.settings_push_marketing)
            .setOnCheckedChangeListener { _, on -> presenter.setPushMarketingConsent(on) }
        // The view is attached before load, so load's result has a view to reach.
        presenter.attachView(this)
        presenter.load()
    }

    override fun onDestroyView() {
        // Detached before the view goes, so later presenter results do not reach destroyed views.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setUser(user: User, langs: List<ContentLangAndCheckState>) {
        // A call that arrives after the view is gone is ignored.
        val view = view ?: return
        // A successful fill hides any earlier error.
        view.findViewById<TextView>(R.id.settings_error).setVisible(false)
        view.findViewById<TextView>(R.id.settings_email).text = getString(R.string.settings_email, user.email.orEmpty())
        view.findViewById<FixedSwitchCompat>(R.id.settings_marketing).setCheckedNotifying(user.isMarketingConsent, false)
        view.findViewById<FixedSwitchCompat>(R.id.settings_push_marketing).setCheckedNotifying(user.isPushMarketingConsent, false)
        val list = view.findViewById<LinearLayout>(R.id.settings_languages)
        // The language boxes are rebuilt on each setUser call, not reused.
        list.removeAllViews()
        langs.forEach { lang ->
            list.addView(CheckBox(requireContext()).apply {
                text = lang.contentLang.nativeName
                isChecked = lang.isChecked
                // The list sent is built from the langs given to this setUser call, with only this
                // language's flag changed. Example: [en ✓, de ✗] with de ticked sends [en ✓, de
                // ✓].
                setOnCheckedChangeListener { _, checked ->
                    presenter.setLangs(langs.map { if (it == lang) it.copy(isChecked = checked) else it })
                }
            })
        }
    }

    override fun showError(message: String) {
        // Does nothing when the view is gone. setUser hides the message again.
        view?.findViewById<TextView>(R.id.settings_error)?.apply { text = message; setVisible(true) }
    }
}
