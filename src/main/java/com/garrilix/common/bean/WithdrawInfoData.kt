package com.garrilix.common.bean

/** The withdrawal a lottery cell offers: [money] in yuan. */
class WithdrawInfoData(val money: String? = null)
