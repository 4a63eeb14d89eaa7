/*
 * Plain holder for one tbl_bank row, filled by column name in DbHelper_bank.getcategory_list.
 */
package com.gallanix.numbertracker.callernamelocation.BankDetails;

public class BankModel {
    public String m_bank_id;
    public String m_bank_name;
    public String m_bank_inquiry;
    public String m_bank_care;
}
