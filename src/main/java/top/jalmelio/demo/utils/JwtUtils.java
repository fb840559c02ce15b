/*
 * Issues and checks HS256-signed JWTs with one key held in a static field, so a token verifies
 * only in the same running process that issued it.
 */
package top.jalmelio.demo.utils;

import java.util.Date;
import java.util.Map;

import javax.crypto.SecretKey;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

public class JwtUtils {

    //HS256 签名密钥，每次启动时生成
    private static final SecretKey signKey = Jwts.SIG.HS256.key().build();
    //令牌有效期 12 小时
    private static final long expire = 43200000L;

    /**
     * 生成jwt令牌
     * @param claims 令牌中保存的数据
     * @return jwt
     */
    public static String generateJwt(Map<String, Object> claims) {
        // Expiry is the clock at issue time plus 43200000 ms, e.g. a token made at 08:00 lapses at
        // 20:00.
        return Jwts.builder()
                .claims(claims)
                .signWith(signKey)
                .expiration(new Date(System.currentTimeMillis() + expire))
                .compact();
    }

    /**
     * 解析jwt令牌，签名不符或已过期时抛出异常
     * @param jwt 令牌
     * @return 令牌中保存的数据
     */
    public static Claims parseJWT(String jwt) {
        // Verifies the signature with the same key before returning the claims.
        return Jwts.parser()
                .verifyWith(signKey)
                .build()
                .parseSignedClaims(jwt)
                .getPayload();
    }
}
