/*
 * Builds the app configuration and runs AppInitializer once when the application starts.
 */
package mivilio.exclusive;

import android.app.Application;

import app.tools.AppInitializer;

public class App extends Application {
	@Override
	public void onCreate(){
		super.onCreate();
		AppConfig appConfig = new AppConfig(this);
		AppInitializer initializer = new AppInitializer(this, null);		
	}
}
