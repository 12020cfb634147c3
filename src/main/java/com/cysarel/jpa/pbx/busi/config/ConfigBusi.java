/*
 * Config-area base for pbx business classes, adding nothing to PbxBusi.
 */
package com.cysarel.jpa.pbx.busi.config;

import com.cysarel.jpa.pbx.busi.PbxBusi;

public class ConfigBusi extends PbxBusi{

}
