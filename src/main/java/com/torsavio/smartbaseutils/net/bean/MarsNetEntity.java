package com.torsavio.smartbaseutils.net.bean;

import java.io.Serializable;

/**
 * The base of request and reply bodies of MarsBaseOKDao.
 */
public class MarsNetEntity implements Serializable {
}
