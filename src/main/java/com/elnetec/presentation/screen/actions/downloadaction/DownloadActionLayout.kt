package com.elnetec.presentation.screen.actions.downloadaction

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.elnetec.databinding.ViewDownloadActionBinding
import com.microsoft.clarity.ma.d
import com.microsoft.clarity.ma.e
import com.microsoft.clarity.p8.a0
import com.microsoft.clarity.p8.c0
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.p8.k0
import com.microsoft.clarity.qd.c
import com.microsoft.clarity.yg.S
import com.microsoft.clarity.yg.Z
import com.microsoft.clarity.yg.n
import com.microsoft.clarity.yg.s
import javax.inject.Inject

class DownloadActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DownloadActionBase<com.microsoft.clarity.rc.c, c>(context, attrs, defStyleAttr), com.microsoft.clarity.rc.c {

    // In edit mode the binding is made right away.
    private val binding: ViewDownloadActionBinding by if (isInEditMode) {
        com.microsoft.clarity.k6.b(ViewDownloadActionBinding.bind(this))
    } else {
        com.microsoft.clarity.k6.e(com.microsoft.clarity.l6.a.a()) { viewGroup: ViewGroup ->
            ViewDownloadActionBinding.bind(viewGroup)
        }
    }

    override val layoutRes: Int get() = g0.u1

    @Inject
    lateinit var lazyPresenter: com.microsoft.clarity.vo.a<c>

    /**
     * This throws UninitializedPropertyAccessException if injection hasn't run before the
     * presenter is created.
     */
    override fun createPresenter(): c {
        return lazyPresenter.get()
    }

    override fun i(downloadActionState: d?) {
        // Branch order matters: a state with l() true shows removal even if b() would match a
        // later branch. A null state falls through to the last branch.
        when {
            downloadActionState?.l() == true -> showRemoveInProgress(downloadActionState)
            downloadActionState?.b() == e.d || downloadActionState?.b() == e.b -> {
                if (downloadActionState.m()) showMissingSpace(downloadActionState) else showDownloadInProgress(
                    downloadActionState
                )
            }

            downloadActionState?.b() is e.g -> {
                // b() is a call, so the type check above doesn't smart-cast it and the cast is
                // repeated.
                val downloadEligibility = downloadActionState.b() as e.g
                // c() true shows the requirements message, using b() as the string resource.
                // Otherwise progress is shown.
                if (downloadEligibility.c()) showDownloadsReqsNotMet(
                    downloadActionState,
                    downloadEligibility.b()
                ) else showDownloadInProgress(
                    downloadActionState
                )
            }

            downloadActionState?.b() == e.a -> if (downloadActionState.h()) showAllDownloaded(
                downloadActionState
            ) else showCanDownload(downloadActionState)

            downloadActionState?.b() == e.f -> showRemoveInProgress(downloadActionState)
            // A non-null state whose b() is null also lands here, and its subtitle data is dropped
            // because null is passed. Any b() value not listed has no branch, so the view keeps
            // its previous look.
            downloadActionState?.b() == null -> showCanDownload(null)
        }
    }

    private fun showAllDownloaded(downloadActionState: d) {
        val logger = com.microsoft.clarity.tx.a.a
        // The log message is built only when j() is above zero.
        if (logger.j() > 0) {
            logger.g("showAllDownloaded")
        }

        binding.actionIv.apply {
            setIconResId(c0.H)
            q0()
            setTitleText(this@DownloadActionLayout.context.getString(k0.w2))
            h1()
            setSubtitle1Text(com.microsoft.clarity.yg.c(downloadActionState.c()))
            subscribeTo(A()) {
                // audiobookId is read when the click happens, so it throws if the id is null by
                // then.
                presenter.y(audiobookId!!, downloadActionState)
            }
        }
        hideActionButtons()
        S()
    }

    private fun showCanDownload(downloadActionState: d?) {
        val logger = com.microsoft.clarity.tx.a.a
        if (logger.j() > 0) {
            logger.g("showCanDownload")
        }

        binding.actionIv.apply {
            setIconResId(c0.T)
            q0()
            setTitleText(this@DownloadActionLayout.context.getString(k0.s2))
            h1()
            setSubtitle1Text(downloadActionState?.let { com.microsoft.clarity.yg.c(it.d()) })
            subscribeTo(A()) {
                presenter.u(
                    audiobookId!!
                )
            }
        }
        hideActionButtons()
        S()
    }

    private fun showDownloadInProgress(
        downloadActionState: d
    ) {
        val logger = com.microsoft.clarity.tx.a.a
        if (logger.j() > 0) {
            logger.g("showDownloadInProgress [percent: ${downloadActionState.e()}]")
        }

        // The same k() flag also sets the resume button in updateActionButtons.
        val label = if (downloadActionState.k()) {
            k0.t2
        } else {
            k0.u2
        }

        binding.actionIv.apply {
            setProgress(downloadActionState.e())
            setTitleText(this@DownloadActionLayout.context.getString(label))
            setTitleTextColorResId(a0.v)
            setSubtitle1Text("${this@DownloadActionLayout.context.getString(k0.y2)}: ${downloadActionState.g()}")
            subscribeTo(A()) {
                presenter.v(audiobookId!!)
            }
        }
        updateActionButtons(downloadActionState)
        S()
    }

    private fun showDownloadsReqsNotMet(
        downloadActionState: d,
        @StringRes reqsNotMet: Int
    ) {
        val logger = com.microsoft.clarity.tx.a.a
        if (logger.j() > 0) {
            logger.g("showDownloadsReqsNotMet")
        }
        binding.actionIv.apply {
            setIconTintResId(a0.m)
            setIconResId(c0.u0)
            setTitleText(this@DownloadActionLayout.context.getString(k0.v2))
            setTitleTextColorResId(a0.m)
            setSubtitle1Text(this@DownloadActionLayout.context.getString(reqsNotMet))
            subscribeTo(A()) {
                presenter.w(
                    audiobookId!!
                )
            }
        }
        updateActionButtons(downloadActionState)
        S()
    }

    /**
     * This has the same look and action as showDownloadsReqsNotMet. Only the subtitle string
     * differs.
     */
    private fun showMissingSpace(downloadActionState: d) {
        val logger = com.microsoft.clarity.tx.a.a
        if (logger.j() > 0) {
            logger.g("showMissingSpace")
        }
        binding.actionIv.apply {
            setIconTintResId(a0.m)
            setIconResId(c0.u0)
            setTitleText(this@DownloadActionLayout.context.getString(k0.v2))
            setTitleTextColorResId(a0.m)
            setSubtitle1Text(this@DownloadActionLayout.context.getString(k0.A2))
            subscribeTo(A()) {
                presenter.w(
                    audiobookId!!
                )
            }
        }
        updateActionButtons(downloadActionState)
        S()
    }

    private fun updateActionButtons(downloadActionState: d) {

        val isSubscribed = downloadActionState.k()

        // Listeners are set up again on every state update. Each remove handler captures the state
        // instance it was given here.
        subscribeTo(com.microsoft.clarity.dn.a.a(binding.removeButton)) {
            presenter.y(audiobookId!!, downloadActionState)
        }

        subscribeTo(com.microsoft.clarity.dn.a.a(binding.pauseButton)) {
            presenter.C(
                audiobookId!!
            )
        }

        subscribeTo(com.microsoft.clarity.dn.a.a(binding.resumeButton)) {
            presenter.D(
                audiobookId!!
            )
        }


        binding.removeButton.S()

        binding.resumeButton.Z(isSubscribed)
    }

    private fun showRemoveInProgress(downloadActionState: d) {
        val logger = com.microsoft.clarity.tx.a.a
        if (logger.j() > 0) {
            logger.g("showRemoveInProgress [percent: ${downloadActionState.e()}]")
        }

        binding.actionIv.apply {
            setIconResId(c0.H)
            q0()
            setTitleText(this@DownloadActionLayout.context.getString(k0.x2))
            h1()
            setSubtitle1Text("")
            // Unlike the other actions, this one passes no id, so it works even when audiobookId
            // is null.
            subscribeTo(A()) { presenter.z() }
        }
        hideActionButtons()
        S()
    }

    var audiobookId: String? = null
        set(value) {
            field = value
            if (s()) {
                bindAudiobook()
            }
        }

    /**
     * Rebinding on every attach gives the presenter the id current at that time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindAudiobook()
    }

    fun bindAudiobook() {
        // audiobookId may still be null here, and it is passed as is.
        presenter.x(this, audiobookId)
    }

    private fun hideActionButtons() {
        binding.removeButton.n()
        binding.pauseButton.n()
        binding.resumeButton.n()
    }
}
