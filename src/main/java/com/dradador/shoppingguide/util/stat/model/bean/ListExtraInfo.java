/*
 * Carries an event's type, name and properties as one Serializable bean, so it can travel between
 * pages as an extra. Every field starts as null and has a plain getter and setter.
 */
package com.dradador.shoppingguide.util.stat.model.bean;

import java.io.Serializable;
import java.util.Properties;

/**
 * Statistics of a list page or event, handed from page to page.
 */
public class ListExtraInfo implements Serializable {

    private String eventType;
    private String eventName;
    /**
     * Properties is itself Serializable, so the bean serializes as long as the keys and values
     * stored in it do.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
