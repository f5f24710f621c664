package com.common.withdraw.tixian

/** A withdrawal: [money] in yuan, [pay_type] 2 Alipay, else WeChat. */
class WithdrawInfoBean {
    var pay_type: Int? = null
    var money: String? = null
    var user_money: String? = null
}
