/*
 * Turns onboarding taps into paging or closing. Paging forward and showing a step go to the view
 * through dispatch, while closing goes to the activity navigator.
 */
package com.microsoft.clarity.clubonboarding

import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.sc.d

/** The club onboarding's presenter: Next moves on and closes the screen after the last step; the toolbar closes it. */
class OnboardingPresenter(schedulersProvider: SchedulersProvider, private val activityNavigator: ActivityNavigator) :
    d<OnboardingView>(schedulersProvider) {

    /** The toolbar's back: closes the screen. */
    fun onBackClicked() = activityNavigator.close()

    /** Next on [position]: the next page, or closes the screen after the last of [steps]. */
    fun onNextClicked(position: Int, steps: List<OnboardingStep>) {
        // With three steps lastIndex is 2, so Next on page 1 pages forward and Next on page 2
        // closes; an empty list closes at once.
        if (position < steps.lastIndex) dispatch { it.goToNextPage() } else activityNavigator.close()
    }

    /** [position] was selected: its step's button shows. */
    fun onPageSelected(position: Int, steps: List<OnboardingStep>) = dispatch { it.showStep(steps[position]) }
}
