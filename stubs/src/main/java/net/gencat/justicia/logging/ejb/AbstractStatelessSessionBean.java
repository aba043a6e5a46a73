// Stand-in for the shared library's EJB base class (not available here), on Spring's, which has all the bean uses.
package net.gencat.justicia.logging.ejb;

public abstract class AbstractStatelessSessionBean extends org.springframework.ejb.support.AbstractStatelessSessionBean {
}
