/*
 * Wraps one AgentList under the property name agentList, with a plain getter and setter and a
 * fixed serialVersionUID.
 */
package com.bririlin.model;

import java.io.Serializable;

public class AgentListResult implements Serializable {

    private static final long serialVersionUID = 7951381151196488806L;
    private AgentList agentList;

    public AgentList getAgentList() {
        return agentList;
    }

    public void setAgentList(AgentList agentList) {
        this.agentList = agentList;
    }
}
