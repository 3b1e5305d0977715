package app.core

import app.base.BaseActivity
import app.base.BaseFragment
import fm.qingting.islands.BaseViewModel

/**
 * Hands the activity's exposure state helper to the view model; call before the view model reports
 * exposure.
 */
fun BaseActivity.initExposureStateHelper(viewModel: BaseViewModel) {
    viewModel.setExposureStateHelper(exposureStateHelper)
}


fun BaseFragment.initExposureStateHelper(viewModel: BaseViewModel) {
    viewModel.setExposureStateHelper(exposureStateHelper)
}
