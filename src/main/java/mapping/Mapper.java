/*
 * Single-method contract: apply receives an object plus an Identity and returns an Object.
 */
package mapping;

import app.functional.Identity;

public interface Mapper {
    Object apply(Object obj, Identity mapping);
}
