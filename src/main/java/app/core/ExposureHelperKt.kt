/*
 * Hands an activity's or fragment's exposure tracker to a view model, which keeps it as its
 * exposure state helper.
 */
package app.core

import app.base.BaseActivity
import app.base.BaseFragment
import fm.qingting.islands.BaseViewModel

fun initExposureStateHelper(activity: BaseActivity, viewModel: BaseViewModel) {
    viewModel.setExposureStateHelper(activity.exposureTracker)
}


fun initExposureStateHelper(fragment: BaseFragment, viewModel: BaseViewModel) {
    viewModel.setExposureStateHelper(fragment.exposureTracker)
}
