package com.obmetia.architect.bean;

/**
 * Description: 费用申请与详情
 */
public class ExpenseCreateBean {
}
