package unnamed

import com.garrilix.common.network.ApiService

/** The app config that the server sends when the app starts. */
object AppConfigManager {
    var config = AppConfigBean()
        private set
    val mAppConfigBean: AppConfigBean get() = config

    fun load() {
        config = ApiService.appConfig()
    }
}

class AppConfigBean(
    /** The lowest WeChat withdrawal, in yuan. */
    val wx_smallest_money: String = "0",
    val ad_cddn_list: AdCddnList? = null,
    /** normal, active or off (see AdType). */
    val show_ad_type: String = "normal",
)

/** How ad entries behave: cddn_ad_ccxjdjymfhcdy is the nine-grid lottery's ad mode (1 or 2). */
class AdCddnList(val cddn_ad_ccxjdjymfhcdy: Int = 0)
