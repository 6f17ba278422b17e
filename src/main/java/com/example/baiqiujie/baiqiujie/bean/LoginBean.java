/*
 * Holds a login response: a numeric code, a message, and data holding the user's id and name plus
 * a token with its type.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class LoginBean {

    /**
     * A primitive int, so a response without a code reads 0.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        private UserBean user;
        private JwtBean jwt;

        public UserBean getUser() {
            return user;
        }

        public JwtBean getJwt() {
            return jwt;
        }

        public static class UserBean {

            private String id;
            private String userName;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class JwtBean {

            /**
             * Both token parts are strings that the getters return unchanged, so any joining of
             * the type and the token happens in callers.
             */
            private String access_token;
            private String token_type;

            public String getAccess_token() {
                return access_token;
            }

            public String getToken_type() {
                return token_type;
            }
        }
    }
}
