package com.obmetia.architect.bean;

import java.io.Serializable;

/**
 * Description: 项目中的基类bean
 */
public class BaseInfo  implements Serializable {
}
