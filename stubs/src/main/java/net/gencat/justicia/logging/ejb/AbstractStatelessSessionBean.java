// Stand-in for the shared logging library's EJB base class (not available here): Spring's base class already has
// every member the bean uses.
package net.gencat.justicia.logging.ejb;

public abstract class AbstractStatelessSessionBean extends org.springframework.ejb.support.AbstractStatelessSessionBean {
}
