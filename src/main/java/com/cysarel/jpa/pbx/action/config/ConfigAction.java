/*
 * Adds a "config/" segment to both path builders, so result("x") resolves through PbxAction to
 * "view/pbx/config/x".
 */
package com.cysarel.jpa.pbx.action.config;

import com.cysarel.jpa.pbx.action.PbxAction;

public class ConfigAction extends PbxAction {
	
	@Override
	protected String result(String _target) {
		return super.result("config/"+_target);
	}
	
	@Override
	protected String themeResult(String _target) {
		return super.themeResult("config/"+_target);
	}
}
