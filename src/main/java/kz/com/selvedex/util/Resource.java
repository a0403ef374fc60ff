/*
 * Immutable holder that pairs an operation's status with its data and, for errors, a message map.
 * Instances come only from the four static factories.
 */
package kz.com.selvedex.util;

import java.util.Map;

/**
 * Stores data result with information about operation status.
 */
public class Resource<T> {

    /*-------------------------- Static fields ------------------------*/

    public enum Status {
        SUCCESS, ERROR, LOADING, UNDEFINED
    }

    /*-------------------------- Fields -------------------------------*/

    public final Status status;
    /**
     * Only error sets this; the other factories leave it null.
     */
    public final Map<String, String> message;
    /**
     * Null for undefined. success, error and loading carry whatever value the caller passes, which
     * may itself be null.
     */
    public final T data;

    /*-------------------------- Constructors -------------------------*/

    private Resource(Status status, T data, Map<String, String> message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /*-------------------------- Static Methods -----------------------*/

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(Map<String, String> errorData, T optionalData) {
        return new Resource<>(Status.ERROR, optionalData, errorData);
    }

    public static <T> Resource<T> loading(T optionalData) {
        return new Resource<>(Status.LOADING, optionalData, null);
    }

    public static <T> Resource<T> undefined() {
        return new Resource<>(Status.UNDEFINED, null, null);
    }

}
