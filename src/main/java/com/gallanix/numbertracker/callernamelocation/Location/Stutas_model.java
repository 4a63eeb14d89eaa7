/*
 * Plain mutable holder of four public strings: mobile number, country, operator name and state
 * name.
 */
package com.gallanix.numbertracker.callernamelocation.Location;

public class Stutas_model {
    public String m_mobilenumber;
    public String m_country;
    public String m_operatorname;
    public String m_statename;

    public Stutas_model(){

    }
}
