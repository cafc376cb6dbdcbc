/*
 * An empty serializable type that AppData keeps in its problem list.
 */
package com.PelnoVo.batterydoctorrepair;

import java.io.Serializable;

public class Problem implements Serializable
{
    private static final long serialVersionUID = 1L;
}
