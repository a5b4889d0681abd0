/*
 * Describes a configuration entry queried for values, state, enablement and scope permission;
 * SCOPE_ALLOW and SCOPE_SENSOR are scope names declared alongside isScopeAllowed.
 */
package com.didi.security.wireless;

public interface ISecurityConf {

	public final static String SCOPE_ALLOW = "allow";
	public final static String SCOPE_SENSOR = "sensor";

	
	@Deprecated
	public boolean getBooleanValue();
	
	@Deprecated
	public int getIntValue();
	
	@Deprecated
	public long getLongValue();
	
	public void setValue(String key, String info);
	public String getValue(String sdkName);
	public int getState();
	public boolean isEnabled();
	public boolean isRunning();
	public boolean isScopeAllowed(String name);
	
}
