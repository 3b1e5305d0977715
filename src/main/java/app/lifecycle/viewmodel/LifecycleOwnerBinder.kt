/*
 * Lets an object receive a lifecycle owner; ViewModelLifecycleDispatcher calls it.
 */
package app.lifecycle.viewmodel

import androidx.lifecycle.LifecycleOwner

interface LifecycleOwnerBinder {
    fun bindLifecycleOwner(owner: LifecycleOwner)
}
