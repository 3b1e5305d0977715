/*
 * Holds the poster URL; reading it before it is assigned throws.
 */
package fm.qingting.islands.share

import fm.qingting.islands.BaseViewModel

class SharePosterViewModel : BaseViewModel() {
    lateinit var posterUrl:String}
