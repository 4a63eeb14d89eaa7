/*
 * Plain holder of five public string fields, with no behavior.
 */
package com.gallanix.numbertracker.callernamelocation.Utill;

public class Model_rate {


    public String m_name, m_logo, m_status, m_url,m_id;


}
