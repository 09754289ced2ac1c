/*
 * Declares only a fixed serialVersionUID and no fields, so any subclass inherits a Serializable
 * base.
 */
package com.bririlin.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

    private static final long serialVersionUID = -728511689438705876L;
}
