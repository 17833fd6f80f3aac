package cn.melvirio.jewelrystore;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import shopserver.ShopServer;

/** Starts the stub shop server for the test run when it is not running yet, and stops it after. */
public class ShopServerListener extends RunListener {

	@Override
	public void testRunStarted(Description description) {
		// Runs once per test run, so every test shares one server and its state.
		ShopServer.ensureStarted();
	}

	@Override
	public void testRunFinished(Result result) {
		ShopServer.stop();
	}
}
