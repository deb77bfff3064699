package com.we.base.common.param;

import java.io.Serializable;

/**
 * Stand-in for the platform's base of all request parameters.
 */
public class BaseParam implements Serializable {
}
