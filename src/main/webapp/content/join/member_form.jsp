<%-- sign-up form (join=join), or the edit form filled from the session member (my=my_page_up) --%>
<%@ page contentType="text/html; charset=UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="m" value="${my == 'my_page_up' ? sessionScope.vo_login : null}"/>
<form name="mf" method="post" action="cgb_main.do">
	<input type="hidden" name="join" value="${empty m ? 'welcome' : 'update'}">
	아이디 <input name="id" value="${m.id}" ${empty m ? '' : 'readonly'}>
	<c:if test="${empty m}"><button type="button" onclick="window.open('id_check.do?id=' + encodeURIComponent(mf.id.value), 'idcheck', 'width=300,height=150')">중복확인</button></c:if><br>
	비밀번호 <input type="password" name="pass" value="${m.pass}"><br>
	이름 <input name="name" value="${m.name}"><br>
	이메일 <input name="email1" value="${m.email1}">@<input name="email2" value="${m.email2}">
	수신 <select name="sent"><option>y</option><option ${m.sent == 'n' ? 'selected' : ''}>n</option></select><br>
	전화 <input name="ph1" size="3" value="${m.ph1}">-<input name="ph2" size="4" value="${m.ph2}">-<input name="ph3" size="4" value="${m.ph3}"><br>
	생년월일 <select name="birth1"><c:forEach var="y" items="${yearList}"><option ${y == m.birth1 ? 'selected' : ''}>${y}</option></c:forEach></select>
	<select name="birth2"><c:forEach var="i" begin="1" end="12"><option ${i == m.birth2 ? 'selected' : ''}>${i}</option></c:forEach></select>
	<select name="birth3"><c:forEach var="i" begin="1" end="31"><option ${i == m.birth3 ? 'selected' : ''}>${i}</option></c:forEach></select><br>
	주소 <input name="address" size="40" value="${m.address}"><br>
	<input type="submit" value="${empty m ? '가입하기' : '수정하기'}">
</form>
