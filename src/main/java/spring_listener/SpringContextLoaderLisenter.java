/*
 * Registers Spring's ContextLoaderListener through @WebListener, so the root application context
 * starts and closes with the web application.
 */
package spring_listener;

import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

import org.springframework.web.context.ContextLoaderListener;

@WebListener
public class SpringContextLoaderLisenter extends ContextLoaderListener implements ServletContextListener {

	 
}
