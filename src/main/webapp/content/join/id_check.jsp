<%@ page contentType="text/html; charset=UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>아이디 확인</title></head>
<body>
<p>${param.id}: ${idcheck == 1 ? '이미 사용 중인 아이디입니다.' : '사용할 수 있는 아이디입니다.'}</p>
</body></html>
