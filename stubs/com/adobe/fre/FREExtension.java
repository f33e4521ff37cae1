package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's extension entry point: the class that the runtime loads
 * implements it.
 */
public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
