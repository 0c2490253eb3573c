/*
 * Restricts the server host dashboard to seven labelled server choices and treats three lowercase
 * type keys as supported, and the controller uses that test to switch the view into remote mode.
 */
package com.zerog.ia.designer.hosts;

import com.zerog.util.IAResourceBundle;

import java.util.Vector;

public class JEEHostDashboard extends ServerHostDashboard {

    private Vector supportedTypes = new Vector();

    public JEEHostDashboard () {
        super(IAResourceBundle.getValue("Designer.Dashboard.JEEHost.description"));
        supportedTypes.add("jboss");
        supportedTypes.add("tomcat");
        supportedTypes.add("resin");
    }

    @Override
    public String[] getServerTypeLabels() {
        // The superclass constructor calls this before supportedTypes is initialised, so the
        // override returns a literal array and reads no fields.
        return new String[] {
            "Geronimo 1.1.1 or newer",
            "WebSphere 6.1",
            "JBoss 4.0.5 or newer",
            "WebLogic 10.0",
            "Tomcat 5.0, 5.5 & 6.0",
            "Sun Application Server 9",
            "Resin 3.1.x",
        };
    }

    @Override
    public boolean isSupportedType(String type) {
        return supportedTypes.contains(type);
    }
}
